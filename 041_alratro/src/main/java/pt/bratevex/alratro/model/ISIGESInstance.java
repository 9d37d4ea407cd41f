package pt.bratevex.alratro.model;

/**
 * The ALRATRO model instance the stages get injected (@InjectALRATRO): the directory of schema services over the
 * ALRATRO database session.
 */
public interface ISIGESInstance extends ISIGESDirectory {

}
