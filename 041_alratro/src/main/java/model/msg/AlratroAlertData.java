package model.msg;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class AlratroAlertData implements Serializable {

	private String tableRowId;
	private String tableName;
	private String alertDate;
	private String alertId;
	private String typeId;
	private String processed;
	private String id;
	private String errorMsg;

	private static final long serialVersionUID = 1L;

	public AlratroAlertData() {
	}

	public String getTableRowId() {
		return tableRowId;
	}

	public String getTableName() {
		return tableName;
	}

	public String getAlertDate() {
		return alertDate;
	}

	public String getAlertId() {
		return alertId;
	}

	public String getTypeId() {
		return typeId;
	}

	public String getProcessed() {
		return processed;
	}

	public String getId() {
		return id;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

}
