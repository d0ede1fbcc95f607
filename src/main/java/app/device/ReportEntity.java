/*
 * Plain holder for one report row: getAll() fills it through setters and the isNew field, and
 * insert() reads it back through getters.
 */
package app.device;

public class ReportEntity {

	/**
	 * An id of 0 is sent to the database as NULL on insert.
	 */
	private int id;

	private String uid;

	private String date;

	private String deviceType;

	private String projectDate;

	private String projectTime;
	
	/**
	 * Public, so the DAO reads and writes it directly; it is stored as 1 or 0.
	 */
	public boolean isNew;

	public String getDate() {
		return date;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public int getId() {
		return id;
	}

	public String getProjectDate() {
		return projectDate;
	}

	public String getProjectTime() {
		return projectTime;
	}

	public String getUid() {
		return uid;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setProjectDate(String projectDate) {
		this.projectDate = projectDate;
	}

	public void setProjectTime(String projectTime) {
		this.projectTime = projectTime;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
