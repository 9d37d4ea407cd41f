/*
 * Serializable bean for one raised alert, holding eight string fields: table row id, table name,
 * date, alert id, type id, processed flag, id and error message, each with a getter and a setter
 * that stores its argument unchecked, nulls included.
 */
package model.msg;

import java.io.Serializable;

/**
 * An alert raised in ALRATRO (a row of SIGESALERTS, see AlratroAlertOracleHome).
 */
public class AlratroAlertData implements Serializable {

	private String tableRowId;
	private String tableName;
	private String alertDate;
	private String alertId;
	private String typeId;
	/**
	 * The processed flag is text, so its value is stored as given; nothing here parses or checks
	 * it.
	 */
	private String processed;
	/**
	 * Kept apart from alertId; both are plain strings and nothing in this class links them.
	 */
	private String id;
	private String errorMsg;

	/**
	 * The fixed version id keeps serialized instances readable while the field set stays
	 * compatible.
	 */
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

	public void setTableRowId(String v) {
		this.tableRowId = v;
	}

	public void setTableName(String v) {
		this.tableName = v;
	}

	public void setAlertDate(String v) {
		this.alertDate = v;
	}

	public void setAlertId(String v) {
		this.alertId = v;
	}

	public void setTypeId(String v) {
		this.typeId = v;
	}

	public void setProcessed(String v) {
		this.processed = v;
	}

	public void setId(String v) {
		this.id = v;
	}

	public void setErrorMsg(String v) {
		this.errorMsg = v;
	}
}
