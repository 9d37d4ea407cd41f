package pt.bratevex.alratro.entities.fuc;

/**
 * Descriptions of the system areas of a course unit sheet (FUC).
 */
public class DescAreasSys {

	/**
	 * Content generators that a sheet area can use, in the order of the generator combo: the
	 * combo key of a generator is its position plus one ("1" is the first). toString gives the
	 * description shown in the combo.
	 */
	public enum FucGerador {
		/**
		 * The combo key is the position plus one, so inserting a constant anywhere but at the end
		 * shifts the keys of all those after it.
		 */
		IDENTIFICACAO("Identificação"),
		DET_UNID_CURRIC("Detalhe da unidade curricular"),
		CARGA_HORARIA("Carga horária"),
		DOCENTES("Docentes");

		private final String descricao;

		private FucGerador(String descricao) {
			this.descricao = descricao;
		}

		@Override
		public String toString() {
			// Returns the description, so code needing the constant's name must use name().
			return descricao;
		}
	}
}
