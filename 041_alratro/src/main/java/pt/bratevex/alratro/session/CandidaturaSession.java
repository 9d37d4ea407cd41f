package pt.bratevex.alratro.session;

public class CandidaturaSession {
}
