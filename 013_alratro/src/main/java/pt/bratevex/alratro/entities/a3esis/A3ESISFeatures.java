/*
 * Nested holders for the feature id used when validating a plan's export.
 */
package pt.bratevex.alratro.entities.a3esis;

public class A3ESISFeatures {

	public class A3ESIS {

		public class EXPORTACAO {
			public static final String ValidarCursoPlano = "a3esis_exportacao_validarCursoPlano";
		}
	}

}
