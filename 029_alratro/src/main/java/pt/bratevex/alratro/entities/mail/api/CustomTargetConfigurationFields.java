/*
 * Lists, as enum constants, the field keys of a custom target configuration.
 */
package pt.bratevex.alratro.entities.mail.api;

public enum CustomTargetConfigurationFields {

	codeCurso,
	codeDiscip,
	codeDuracao,
	codeLectivo,
	codeTurma,
	emailOption,
	tipoDocencia,
	tipoEnvio;
}
