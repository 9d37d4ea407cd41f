/*
 * Three profile kinds, each with a one-letter ID, and a lookup from that letter back to the
 * profile.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.utils;

public enum PerfisDeGree {

    UTENTE,
    DOCENTE,
    FUNCIONARIO;

    public static PerfisDeGree fromID(String id) {
        
        // Any unknown letter gives null, and a null ID throws NullPointerException because equals
        // is called on it; "U" gives UTENTE, the reverse of getID.
        if (id.equals("U")) {
            return UTENTE;
        } else if (id.equals("D")) {
            return DOCENTE;
        } else if (id.equals("F")) {
            return FUNCIONARIO;
        } else {
            return null;
        }
    }

    public String getID() {
        
        // The ID is the first letter of the profile name
        return Character.toString(name().charAt(0));
    }
}
