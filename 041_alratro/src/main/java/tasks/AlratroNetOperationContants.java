package tasks;

public class AlratroNetOperationContants {

	/** Kind of the student's enrolment in the year: M, first enrolment in the course; I, enrolment of a returning student. */
	public enum TipoMatricula {
		M, I
	}

	/** States of an SIA enrolment (t_matriculas_sia_opt.cd_estado). */
	public enum EstadoMatricula {
		/**
		 * The stored code is the value "D", not the constant's name.
		 */
		Definitiva("D");

		private final String value;

		EstadoMatricula(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}
}
