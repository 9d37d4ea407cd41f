package pt.bratevex.alratro.model.rules.fuc;

public class Geradores {
}
