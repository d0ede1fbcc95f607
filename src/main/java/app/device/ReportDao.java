/*
 * Declares report storage: batch insert, a stream of reports, and delete or clear-new by uid.
 */
package app.device;

import java.util.List;

import io.reactivex.Flowable;

public interface ReportDao {

	public void insert(ReportEntity... projects);

	public Flowable<List<ReportEntity>> getAll();

	void deleteByUid(String uid);

	void clearNewFlag(String uid);

}
