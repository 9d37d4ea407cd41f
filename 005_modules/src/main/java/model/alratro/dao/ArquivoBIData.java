/*
 * A serializable bean of a string code and description; ArquivoBIOracleHome selects into it with
 * the column aliases Codigo and Descricao.
 */
package model.alratro.dao;

import java.io.Serializable;

/**
 * An identity card archive (alratro.t_tbarqbi).
 */
public class ArquivoBIData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codigo;
	private String descricao;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String v) {
		this.codigo = v;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String v) {
		this.descricao = v;
	}

}
