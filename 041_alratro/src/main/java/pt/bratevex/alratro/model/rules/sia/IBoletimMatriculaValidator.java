package pt.bratevex.alratro.model.rules.sia;

public interface IBoletimMatriculaValidator {
}
