package tasks.sianet.baselogic;

public class MatriculasBaseLogic {

	/** A school period (duração) open to the enrolment: its code (the "periodoId" the pages send back) and its description. */
	public static class Periodos {

		private final String id;

		private final String descricao;

		public Periodos(String id, String descricao) {
			this.id = id;
			this.descricao = descricao;
		}

		public String getId() {
			return id;
		}

		public String getDescricao() {
			return descricao;
		}
	}
}
