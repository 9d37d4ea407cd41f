/*
 * Holds the group names for administrator and statistics access as shared string constants.
 */
package pt.bratevex.alratro.cmenet.business.definitions;

public class CMEnetConstants {

    public static final String GRUPO_ADMINISTRATORS = "Administrators";

    public static final String GRUPO_ESTATISTICAS = "Estatisticas";

    public static final String GRUPO_ESTATISTICAS_ADMIN = "EstatisticasAdmin";

}
