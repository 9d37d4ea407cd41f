package pt.bratevex.alratro.model.lnd;

public class PautaData {
}
