package pt.bratevex.alratro.model.csh;

public class HorarioSalaRequest {
}
