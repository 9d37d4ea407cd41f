package pt.bratevex.alratro.model.rules.sie;

public class RegrasInscricaoExames {
}
