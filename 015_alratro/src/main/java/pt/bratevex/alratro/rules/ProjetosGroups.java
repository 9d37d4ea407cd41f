/*
 * Holds two public static final String constants with fixed lowercase, underscore-separated
 * values.
 */
package pt.bratevex.alratro.rules;

public class ProjetosGroups {

    public final static String DOCENTE_GESTAO_PROJETOS = "docente_gestao_projetos";
    public final static String FUNCIONARIO_GESTAO_PROJETOS = "funcionario_gestao_projetos";
}
