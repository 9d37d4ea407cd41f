package model.cse.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class HistAlunoData implements Serializable {

	private String cdCiclo;
	private String cdLectivo;
	private String cdPlano;
	private String cdRamo;
	private String cdPespecial;
	private String cdASCur;
	private String cdLectivoFmt;
	private String cdProtegido;

	private static final long serialVersionUID = 1L;

	public HistAlunoData() {
	}

	public String getCdCiclo() {
		return cdCiclo;
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public String getCdPlano() {
		return cdPlano;
	}

	public String getCdRamo() {
		return cdRamo;
	}

	public String getCdPespecial() {
		return cdPespecial;
	}

	public String getCdASCur() {
		return cdASCur;
	}

	public String getCdLectivoFmt() {
		return cdLectivoFmt;
	}

	public String getCdProtegido() {
		return cdProtegido;
	}

}
