package model.csp.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class FormacaoData implements Serializable {

	private static final long serialVersionUID = 1L;

	public FormacaoData() {
	}

}
