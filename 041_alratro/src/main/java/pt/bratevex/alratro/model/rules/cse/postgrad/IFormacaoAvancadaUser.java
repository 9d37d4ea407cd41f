package pt.bratevex.alratro.model.rules.cse.postgrad;

/**
 * A user seen through an advanced formation process (student, supervisors, jury, staff).
 */
public interface IFormacaoAvancadaUser {

}
