/*
 * Implements MenuFactory by delegating to two homes: course-level menu data and checks go to
 * CursosMenuOracleHome, discipline-level ones to DisciplinaMenuOracleHome. The two menu getters
 * pack their non-null arguments into a Hashtable keyed by parameter name, call processMenu and
 * cast its result to the expected data type. Each check method forwards its arguments directly and
 * returns the home's boolean. The class holds no fields, so calls share no state and need no
 * particular order.
 */
package model.cse.menu;

import java.sql.SQLException;
import java.util.Hashtable;

public class MenuFactoryOracle implements MenuFactory
{

    @Override
    public CursosMenuData getCursosMenu( Integer codCurso, 
                                         Integer codPlano,
                                         Integer codRamo, 
                                         Long codAluno,
                                         Boolean onlyLastYear)
                            throws java.sql.SQLException

    {
        CursosMenuOracleHome curMenurFact = CursosMenuOracleHome.getHome();

        // Hashtable throws NullPointerException on a null value, so each argument is added only
        // when present; a null argument is therefore a missing key, e.g. only codCurso=5 yields a
        // one-entry map.
        Hashtable<String, Object> params = new Hashtable<>();

        if (codCurso!=null) params.put( "codCurso", codCurso );
        if (codPlano!=null) params.put( "codPlano", codPlano );
        if (codRamo!=null) params.put( "codRamo", codRamo );
        if (codAluno!=null) params.put( "codAluno", codAluno );
        if (onlyLastYear!=null) params.put( "onlyLastYear", onlyLastYear );

        // The home returns a general type that is cast here; a result of any other runtime type
        // would raise ClassCastException.
        return (CursosMenuData) curMenurFact.processMenu( params );
    }

    @Override
    public boolean checkPrescricoes( Integer cdCurso, Integer cdPlano,
                                     Long cdAluno)
                            throws java.sql.SQLException
    {
        return CursosMenuOracleHome.getHome().checkPrescricoes(cdCurso, cdPlano, cdAluno);
    }

    @Override
    public boolean checkAreas( Integer cdCurso, Integer cdPlano, Integer cdRamo )
                            throws java.sql.SQLException
    {
        return CursosMenuOracleHome.getHome().checkAreas( cdCurso, cdPlano, cdRamo );
    }

    @Override
    public boolean checkRegrasTerminarCurso( Integer cdCurso, Integer cdPlano,
                                             Integer cdRamo)
                            throws java.sql.SQLException
    {
        return CursosMenuOracleHome.getHome().checkRegrasTerminarCurso(cdCurso, cdPlano, cdRamo );
    }

    @Override
    public boolean checkRegrasPassagemAno( Integer cdCurso, Integer cdPlano,
                                           Integer cdRamo)
                            throws java.sql.SQLException
    {
        return CursosMenuOracleHome.getHome().checkRegrasPassagemAno(cdCurso, cdPlano, cdRamo);
    }

    @Override
    public boolean checkRegrasInscricao( Integer cdCurso, Integer cdPlano,
                                           Integer cdRamo)
                            throws java.sql.SQLException
    {
        return CursosMenuOracleHome.getHome().checkRegrasInscricao(cdCurso, cdPlano, cdRamo);
    }

    /**
     * No arguments are passed, so no course, plan or student narrows this check.
     */
    @Override
    public boolean checkPropinas()
                            throws java.sql.SQLException
    {
        return CursosMenuOracleHome.getHome().checkPropinas();
    }

    /**
     * Exposed as checkAvaliacoesCurso but forwarded to the home's checkAvaliacoes, with
     * onlyLastYear passed through even when it is null.
     */
    @Override
    public boolean checkAvaliacoesCurso( Integer cdCurso, Integer cdPlano,
                                         Integer cdRamo, Boolean onlyLastYear)
                            throws java.sql.SQLException
    {
        return CursosMenuOracleHome.getHome().checkAvaliacoes( cdCurso, cdPlano,
                                                               cdRamo, onlyLastYear);
    }

    @Override
    public DisciplinaMenuData getDisciplinaMenu( Integer codCurso,
                                                 Integer codPlano,
                                                 Integer codRamo,
                                                 Long codDiscip,
                                                 Boolean onlyLastYear)
                            throws java.sql.SQLException
    {
        DisciplinaMenuOracleHome disMenurFact = DisciplinaMenuOracleHome.getHome();

        // Uses the same null-skipping as getCursosMenu, with codDiscip in place of codAluno; the
        // key strings are the names under which processMenu receives each value.
        Hashtable<String, Object> params = new Hashtable<>();

        if (codCurso!=null) params.put( "codCurso", codCurso );
        if (codPlano!=null) params.put( "codPlano", codPlano );
        if (codRamo!=null) params.put( "codRamo", codRamo );
        if (codDiscip!=null) params.put( "codDiscip", codDiscip );
        if (onlyLastYear!=null) params.put( "onlyLastYear", onlyLastYear );

        return (DisciplinaMenuData) disMenurFact.processMenu( params );
    }

    @Override
    public boolean checkEquivalencias( Integer cdCurso, Integer cdPlano,
                                       Integer cdRamo,
                                       Long cdDiscip)
                            throws java.sql.SQLException
    {
        return DisciplinaMenuOracleHome.getHome().checkEquivalencias(cdCurso,
                                                                     cdPlano,
                                                                     cdRamo,
                                                                     cdDiscip);
    }

    @Override
    public boolean checkPrecedencias( Integer cdCurso, Integer cdPlano,
                                      Integer cdRamo,
                                      Long cdDiscip)
                            throws java.sql.SQLException
    {
        return DisciplinaMenuOracleHome.getHome().checkPrecedencias(cdCurso,
                                                                    cdPlano,
                                                                    cdRamo,
                                                                    cdDiscip);
    }

    @Override
    public boolean checkHorarioDisciplina( Long cdDiscip)
                            throws java.sql.SQLException
    {
        return DisciplinaMenuOracleHome.getHome().checkHorarioDisciplina(cdDiscip);
    }

    /**
     * lastYear is a primitive here, unlike the Boolean onlyLastYear of the menu getters, so it can
     * never be null.
     */
    @Override
    public boolean checkAvaliacaoDisciplina( Long cdDiscip, boolean lastYear)
                            throws java.sql.SQLException
    {
        return DisciplinaMenuOracleHome.getHome().checkAvaliacaoDisciplina(cdDiscip, lastYear);
    }
}
