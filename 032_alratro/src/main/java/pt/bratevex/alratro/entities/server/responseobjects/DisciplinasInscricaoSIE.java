/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package pt.bratevex.alratro.entities.server.responseobjects;

public class DisciplinasInscricaoSIE {
	
}
