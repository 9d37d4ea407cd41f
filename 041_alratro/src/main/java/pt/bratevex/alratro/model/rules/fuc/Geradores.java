package pt.bratevex.alratro.model.rules.fuc;

/**
 * The generators of the generated areas of a FUC (the areas whose content the application builds from the FUC's
 * data); one instance (getInstance).
 */
public class Geradores {

	/** The generators an area may use (the name is the code stored in the area) */
	public enum Gerador {
		/** The identification of the curricular unit */
		IDENFIFICACAO("Identificação da unidade curricular"),
		/** The details of the curricular unit */
		DET_UNID_CURRIC("Detalhe da unidade curricular"),
		/** The workload of the curricular unit */
		CARGA_HORARIA("Carga horária"),
		/** The teachers of the curricular unit */
		DOCENTES("Docentes");

		private final String descricao;

		private Gerador(String descricao) {
			this.descricao = descricao;
		}

		public String getDescricao() {
			return descricao;
		}
	}

	private static Geradores instance = null;

	public static synchronized Geradores getInstance() {
		if (instance == null)
			instance = new Geradores();
		return instance;
	}

	/** The help of the generators: each generator's code and description, one a line */
	public static String getGeradoresHelp() {
		StringBuilder help = new StringBuilder();
		for (Gerador gerador : Gerador.values()) {
			if (help.length() > 0)
				help.append("<br/>");
			help.append("<b>").append(gerador.name()).append("</b>: ").append(gerador.getDescricao());
		}
		return help.toString();
	}
}
