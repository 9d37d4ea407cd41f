package pt.bratevex.alratro.entities.model;

/**
 * Owner name of the product's private data sets: stages keep the grid selections of these data sets under this
 * class's simple name (e.g. the students list "listaAlunosAnoLectivo").
 */
public final class ALRATROPrivateDatasets {

	/**
	 * The class is only used for its name and is never instantiated.
	 */
	private ALRATROPrivateDatasets() {
	}
}
