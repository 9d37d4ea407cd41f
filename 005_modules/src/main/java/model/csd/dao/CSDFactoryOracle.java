/*
 * Implements the CSD factory by forwarding each call to a home obtained through getHome(). Summary
 * (sumário) reads and writes go to SumariosAulasOracleHome, status lookups to
 * StatusSumariosOracleHome, teacher and class queries to DocenteTurmaOracleHome, and the
 * launch-days setting to ConfiguracaoOracleHome. A few methods add logic of their own: the String
 * and int overloads convert their code and delegate to the Integer version. The insertSumarioAula
 * variant with a discipline list also links the new summary to each class detail through the CSH
 * factory, and the dynamic-group methods first look up the current lective period. The class holds
 * no fields, so its calls share no state and need no particular order.
 */
package model.csd.dao;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import model.cse.dao.PeriodoData;
import model.cse.dao.PeriodoOracleHome;
import model.csh.dao.CSHFactoryHome;
import model.csh.dao.DetalheAulaData;

import tasks.sigesadmin.dynamicGroups.DynamicItemInfo;
import tasks.smdnet.DisciplinaTurma;

import util.sql.OrderByClause;

/**
 * Package-private, so code outside model.csd.dao can use it only through the CSDFactory interface.
 */
class CSDFactoryOracle implements CSDFactory
{
    /**
     * Passes the summary code, the employee code, the new deadline and the remarks unchanged to
     * SumariosAulasOracleHome, which does the update.
     */
    @Override
    public void extenderDataLimiteSumario( Integer cdSumario,
                                           Integer cdFuncionario,
                                           Timestamp dtLimite,
                                           String observacoes )
        throws java.sql.SQLException
    {
        SumariosAulasOracleHome.getHome().extenderDataLimiteSumario( cdSumario,
                                                                     cdFuncionario,
                                                                     dtLimite,
                                                                     observacoes );
    }

    @Override
    public SumariosAulasData getSumarioAula( Integer cdSumAula )
        throws java.sql.SQLException
    {
        return SumariosAulasOracleHome.getHome().findSumariosAulaById( cdSumAula );
    }

    @Override
    public SumariosAulasData getSumarioAula( String cdSumAula )
        throws java.sql.SQLException
    {
        // Null or empty text yields null instead of an exception, but any other non-decimal text,
        // such as "12a", still throws NumberFormatException from Integer.valueOf.
        if (cdSumAula == null || cdSumAula.isEmpty()) return null;
        // Parsed in radix 10, so "0042" becomes 42 and is then looked up through the Integer
        // overload.
        return getSumarioAula( Integer.valueOf( cdSumAula, 10 ) );
    }

    @Override
    public SumariosAulasData getSumarioAula( int cdSumAula )
        throws java.sql.SQLException
    {
        // Boxing is what makes this call resolve to the Integer overload; passing the bare int
        // would call this method again without end.
        return getSumarioAula( new Integer( cdSumAula ) );
    }

    @Override
    public ArrayList<SumariosAulasData> getAllSumarioAula() throws java.sql.SQLException
    {
        return SumariosAulasOracleHome.getHome().findAllSumariosAula();
    }

    @Override
    public int getTotalAlunos( String anoLect, String periodo, Integer cdDiscip, String cdTurma )
        throws java.sql.SQLException
    {        
        return SumariosAulasOracleHome.getHome().findTotalAlunos( anoLect, periodo, cdDiscip, cdTurma );
    }

    @Override
    public Integer getNextSumarioCod()
        throws java.sql.SQLException
    {
        return SumariosAulasOracleHome.getHome().getNextSumarioCod();
    }

    /**
     * Inserts the summary first so that its generated code exists, then stamps that code on the
     * class detail of each discipline/class entry. Teacher, reference field and occupation date
     * are shared by every entry, while discipline, class, detail number and occupation number come
     * from each DisciplinaTurma. An empty list just inserts the summary. An SQLException from the
     * insert or from any lookup or update propagates to the caller.
     */
    @Override
    public Integer insertSumarioAula( SumariosAulasData sumarioAula, java.util.ArrayList<tasks.smdnet.DisciplinaTurma> disciplinas, Integer codDocente, Integer campoReferencia, String dtOcupacao)
        throws java.sql.SQLException
    {
        //insert the new summary
        Integer codSumario=SumariosAulasOracleHome.getHome().insert( sumarioAula );

        //link the new summary to the class detail of each discipline/class
        for (int i=0; i<disciplinas.size();i++)
        {
            DisciplinaTurma disTur=disciplinas.get(i);
            DetalheAulaData detAula=CSHFactoryHome.getFactory().getDetalheAula(codDocente, campoReferencia, dtOcupacao, disTur.getDiscCod(), disTur.getTurCod(), disTur.getNrDetalhe(), disTur.getNrOcupacao());            
            // The class detail keeps the summary code as text, so the Integer is converted, e.g.
            // 1234 becomes "1234", before the detail is written back.
            detAula.setCdSumario(codSumario.toString());
            CSHFactoryHome.getFactory().updateDetalheAula(detAula);            
        }

        // Returns the code produced by the insert, the same value that was written into every
        // linked detail.
        return codSumario;
    }

    /**
     * Plain insert with no class-detail linking; this is the same call the five-argument overload
     * makes as its first step.
     */
    @Override
    public Integer insertSumarioAula( SumariosAulasData sumarioAula )
        throws java.sql.SQLException
    {
        return SumariosAulasOracleHome.getHome().insert( sumarioAula );
    }

    @Override
    public void updateSumarioAula( SumariosAulasData sumarioAula )
        throws java.sql.SQLException
    {
        SumariosAulasOracleHome.getHome().update( sumarioAula );
    }

    @Override
    public void updateEstadoSumario( Integer cdSumario, Integer estado )
        throws java.sql.SQLException
    {
        SumariosAulasOracleHome.getHome().updateEstado( cdSumario, estado );
    }

    @Override
    public SumariosAulasData preparaSumario( String _anoLectivo,
                                             String _periodo,
                                             Integer _cdInstituic,
                                             String _cdTurma,
                                             Long _cdDiscip,
                                             Integer _cdDocente,
                                             String _dtOcupacao,
                                             String _hrInit )
        throws java.sql.SQLException
    {
        // All eight identifiers are forwarded unchanged; the home builds the returned
        // SumariosAulasData from them.
        return SumariosAulasOracleHome.getHome().preparaSumario( _anoLectivo, _periodo,
                                                                 _cdInstituic, _cdTurma, _cdDiscip,
                                                                 _cdDocente, _dtOcupacao, _hrInit );
    }

    @Override
    public void removeSumario( Integer codSumario )
        throws java.sql.SQLException
    {
        SumariosAulasOracleHome.getHome().removeSumario( codSumario );
    }

    @Override
    public StatusSumariosData getStatusSumarios( Integer cdStatSum )
        throws java.sql.SQLException
    {
        return StatusSumariosOracleHome.getHome().findStatusSumariosById( cdStatSum );
    }

    @Override
    public StatusSumariosData getStatusSumarios( String cdStatSum )
        throws java.sql.SQLException
    {
        // Unlike the String overload of getSumarioAula, there is no null or empty check here, so
        // null or "" throws NumberFormatException instead of returning null.
        return getStatusSumarios( Integer.valueOf( cdStatSum, 10 ) );
    }

    @Override
    public StatusSumariosData getStatusSumarios( int cdStatSum )
        throws java.sql.SQLException
    {
        // Boxed for the same reason as in getSumarioAula(int): it selects the Integer overload and
        // avoids self-recursion.
        return getStatusSumarios( new Integer( cdStatSum ) );
    }

    @Override
    public ArrayList<StatusSumariosData> getAllStatusSumarios() throws java.sql.SQLException
    {
        return StatusSumariosOracleHome.getHome().findAllStatusSumarios();
    }

    @Override
    public ArrayList<DocenteTurmaData> getTurmas( Integer cdDocente, String anoLect, String cdDuracao, Long cdDiscip )
        throws java.sql.SQLException
    {
        return DocenteTurmaOracleHome.getHome().getTurmas( cdDocente, anoLect, cdDuracao, cdDiscip );
    }

    @Override
    public ArrayList<DocenteTurmaData> getTurmas( Integer cdDocente, String anoLect, String cdDuracao )
        throws java.sql.SQLException
    {
        // Delegates to the four-argument overload with a null discipline code; how a null
        // discipline is treated is decided by DocenteTurmaOracleHome.getTurmas.
        return getTurmas( cdDocente, anoLect, cdDuracao, null );
    }

    @Override
    public ArrayList<DocenteTurmaData> getDocentes( String anoLect,
                                                    String cdDuracao,
                                                    Integer cdDepart, 
                                                    OrderByClause docOrderBy )
        throws java.sql.SQLException
    {
        // Forwards the year, duration and department filters and the ordering clause to
        // getAllDocentes on the home.
        return DocenteTurmaOracleHome.getHome().getAllDocentes( anoLect, cdDuracao, cdDepart, docOrderBy);
    }

    @Override
    public ArrayList<DocenteTurmaData> getDocentes( String anoLect,
                                                    String cdDuracao,
                                                    Integer cdDepart,
                                                    Integer cdDocente,
                                                    String nome, OrderByClause docOrderBy )
        throws java.sql.SQLException

    {
        return DocenteTurmaOracleHome.getHome().getAllDocentes( anoLect,
                                                                cdDuracao,
                                                                cdDepart,
                                                                cdDocente,
                                                                nome,docOrderBy );
    }

    @Override
    public long getNumDocentes( String anoLect,
                                               String cdDuracao,
                                               Integer cdDepart,
                                               Integer cdDocente,
                                               String nome )
        throws java.sql.SQLException

    {
        // Takes the same filters as the six-argument getDocentes but no ordering, since the count
        // does not depend on row order.
        return DocenteTurmaOracleHome.getHome().countAllDocentes( anoLect,
                                                                cdDuracao,
                                                                cdDepart,
                                                                cdDocente,
                                                                nome);
    }

    @Override
    public ConfiguracaoData getdDiasLancamento() 
        throws java.sql.SQLException
    {
        return ConfiguracaoOracleHome.getHome().findDiasLancamento();
    }
    
    /**
     * Resolves the current lective period, takes the year and duration codes of its first entry,
     * and passes them with a null teacher code to processDocentes together with the dynamic-group
     * set.
     */
    @Override
    public ArrayList<String> getDocentes( HashMap<String, HashSet<DynamicItemInfo>> dynamicGroupSet )
        throws java.sql.SQLException
    {
        ArrayList<PeriodoData> periodoLectivo=PeriodoOracleHome.getHome().findCurrentPeriodoLectivo(false);

        // An empty period list is raised as an SQLException, so callers see it like a database
        // failure; when several periods come back only the first is used.
        if (periodoLectivo.size()==0) throw new java.sql.SQLException(" No existe ano lectivo definido!");
        
        PeriodoData periodoData=periodoLectivo.get(0);

        return DocenteTurmaOracleHome.getHome().processDocentes( periodoData.getCdLectivo(), periodoData.getCdDuracao(), null, dynamicGroupSet );
    }

    /**
     * Follows the same period lookup as the list version, but restricts processDocentes to
     * codDocente and returns just one string.
     */
    @Override
    public String getDocente( Integer codDocente, HashMap<String, HashSet<DynamicItemInfo>> dynamicGroupSet )
        throws java.sql.SQLException
    {
        ArrayList<PeriodoData> periodoLectivo=PeriodoOracleHome.getHome().findCurrentPeriodoLectivo(false);
        ArrayList<String> docentes=null;

        if (periodoLectivo.size()==0) throw new java.sql.SQLException(" No existe ano lectivo definido!");
        
        PeriodoData periodoData=periodoLectivo.get(0);

        docentes=DocenteTurmaOracleHome.getHome().processDocentes( periodoData.getCdLectivo(), periodoData.getCdDuracao(), codDocente, dynamicGroupSet );
        
        // Returns null when processDocentes finds nothing, and only the first entry when it finds
        // several.
        if (docentes.size()!=0) return docentes.get(0);
        else return null;
    }
                
    @Override
    public ArrayList<DocenteTurmaData> getDocenteByTurmaUnica( String cdLectivo, String cdDuracao, String tipoTurma, String turmaUnica, String cdRegime )
        throws java.sql.SQLException
    {
        return DocenteTurmaOracleHome.getHome().findByTurmaUnica( cdLectivo, cdDuracao, tipoTurma, turmaUnica, cdRegime );
    } 

    @Override
    public ArrayList<DocenteTurmaData> getDocenteOfDiscipTurma( String cdLectivo, String cdDuracao, Long cdDiscip, String cdTurma )
        throws java.sql.SQLException
    {        
        return DocenteTurmaOracleHome.getHome().findByDiscipTurma( cdLectivo, cdDuracao, cdDiscip, cdTurma );
    } 

    @Override
    public ArrayList<DocenteTurmaData> getDocentesPeriodosLectivos( ArrayList<PeriodoData> periodos, Integer cdDocente )
        throws java.sql.SQLException
    {        
        return DocenteTurmaOracleHome.getHome().findDocentesPeriodosLectivos( periodos, cdDocente );
    }

    /**
     * Forwards all nine arguments, the ordering clause included, to findByDocente on the home.
     */
    @Override
    public ArrayList<DocenteTurmaData> getListaDisciplinas( Integer codDocente,
                                             String codAnoLectivo,
                                             String codDuracao,
                                             Integer codGruAva,
                                             Integer codAvalia,
                                             Integer codDepart,
                                             String codTurma,
                                             Integer cdCurso,
                                             OrderByClause discOrderBy)
        throws java.sql.SQLException
    {
        DocenteTurmaHome home=DocenteTurmaOracleHome.getHome();
        return home.findByDocente( codDocente, codAnoLectivo, codDuracao,
                                   codGruAva, codAvalia, codDepart,
                                   codTurma, cdCurso,discOrderBy );

    }

    /**
     * Uses the same eight filters as getListaDisciplinas without the ordering, and returns the
     * home's count.
     */
    @Override
    public long countDisciplinas( Integer codDocente,
                                             String codAnoLectivo,
                                             String codDuracao,
                                             Integer codGruAva,
                                             Integer codAvalia,
                                             Integer codDepart,
                                             String codTurma,
                                             Integer cdCurso)
        throws java.sql.SQLException
    {
        DocenteTurmaHome home=DocenteTurmaOracleHome.getHome();
        return home.countDisciplinas( codDocente, codAnoLectivo, codDuracao,
                                   codGruAva, codAvalia, codDepart,
                                   codTurma, cdCurso);

    }
}
