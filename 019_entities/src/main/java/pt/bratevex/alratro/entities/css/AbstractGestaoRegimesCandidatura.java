package pt.bratevex.alratro.entities.css;

import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;

/**
 * Base of the stages that manage the candidature regimes. Each variant states whether it is the
 * BackOffice one, so the shared logic can branch on it.
 */
public abstract class AbstractGestaoRegimesCandidatura extends AbstractALRATROStage {

	/**
	 * True for the BackOffice variant of the regime management.
	 */
	public abstract boolean isBackOffice();

}
