package app.device;

import java.util.List;

import s6.d_2;

public interface ReportDao {

	public void insert(ReportEntity... projects);

	public d_2<List<ReportEntity>> getAll();

	/**
	 * Rows are matched by exact uid, so every row sharing that uid is affected.
	 */
	void deleteByUid(String uid);

	void clearNewFlag(String uid);

}
