package pt.bratevex.alratro.model.rules.smd.util;

public class SumarioSession {
}
