/*
 * Carries the outcome of an operation in one of two shapes, success data as two lists or a failure
 * as an error ID and message, and the shape is chosen by which constructor is called.
 */
package pt.bratevex.alratro.entities.server.responseobjects;

import java.util.List;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;

public class MarcarPresencaResponse{

	/**
	 * Leaves errorID and errorMessage null; success is stored as passed, not forced to true.
	 */
	public MarcarPresencaResponse(Boolean success,List<GenericBeanAttributes> aulas, List<GenericBeanAttributes> ocupacoes){
		this.aulas = aulas;
		this.ocupacoes = ocupacoes;
		this.success = success;
	}
	
	/**
	 * Leaves aulas and ocupacoes null, so reading them after this constructor yields null rather
	 * than empty lists.
	 */
	public MarcarPresencaResponse(Boolean success,String errorID, String errorMessage){
		this.errorID = errorID;
		this.errorMessage = errorMessage;
		this.success = success;
	}
	
	private List<GenericBeanAttributes> aulas;
	
	private String errorID;

	private String errorMessage;
	
	private List<GenericBeanAttributes> ocupacoes;

	/**
	 * Boxed Boolean, so it can hold null if a caller passes null; unboxing it in an if would then
	 * throw NullPointerException.
	 */
	private Boolean success;
	
	public List<GenericBeanAttributes> getAulas() {
		return aulas;
	}
	public void setAulas(List<GenericBeanAttributes> aulas) {
		this.aulas = aulas;
	}

	public String getErrorID() {
		return errorID;
	}
	public void setErrorID(String errorID) {
		this.errorID = errorID;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	public List<GenericBeanAttributes> getOcupacoes() {
		return ocupacoes;
	}
	public void setOcupacoes(List<GenericBeanAttributes> ocupacoes) {
		this.ocupacoes = ocupacoes;
	}
	public Boolean getSuccess() {
		return success;
	}
	public void setSuccess(Boolean success) {
		this.success = success;
	}
	
	
}
