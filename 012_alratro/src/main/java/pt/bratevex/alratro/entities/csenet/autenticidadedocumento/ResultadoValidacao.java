/*
 * Lists the three outcomes of a document check; each one prints as a numeric code string that is
 * compared with stored states.
 */
package pt.bratevex.alratro.entities.csenet.autenticidadedocumento;

public enum ResultadoValidacao {

	AUTENTICO {
		@Override
		public String toString() {
			return "1";
		}
	},
	INVALIDO {
		@Override
		public String toString() {
			return "2";
		}
	},
	NAO_AUTENTICO {
		@Override
		public String toString() {
			return "3";
		}
	};
	
}
