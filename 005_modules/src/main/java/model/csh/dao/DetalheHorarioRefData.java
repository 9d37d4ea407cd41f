package model.csh.dao;

/**
 * A lesson of the reference timetable (csh.t_detalhe_horario_ref).
 */
public class DetalheHorarioRefData extends AbstractDetalheAulaData {

	private static final long serialVersionUID = 1L;

	/**
	 * With the cell (CampoReferencia), the lesson number that joins this detail to its lesson in
	 * csh.t_horario_referencia.
	 */
	private String nrAula;

	public String getNrAula() {
		return nrAula;
	}

	public void setNrAula(String v) {
		this.nrAula = v;
	}

}
