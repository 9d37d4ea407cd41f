package pt.bratevex.alratro.rgpd;

public class ConsentsALRATRO {
}
