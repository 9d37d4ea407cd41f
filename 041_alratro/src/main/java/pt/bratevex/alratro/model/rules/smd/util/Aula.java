package pt.bratevex.alratro.model.rules.smd.util;

public class Aula {
}
