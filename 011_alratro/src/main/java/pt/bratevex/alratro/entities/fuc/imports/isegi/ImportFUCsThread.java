/*
 * Imports FUC records from the vw_import_fucnet view: each row names a course unit and academic
 * year, and when no FUC exists one is created from that year's configuration template and its
 * areas are filled from the row's columns. Each found or created FUC is then moved one step along
 * its state flow, and its stored state is set to valid. Progress and failure are reported through
 * a ServerProcessResult that a caller can read while run() executes. The rules and flow objects
 * are fetched lazily with the "docentes" key and reused for every row.
 */
package pt.bratevex.alratro.entities.fuc.imports.isegi;

import java.util.Date;
import java.util.List;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.fuc.AreasFuc;
import pt.bratevex.alratro.model.data.fuc.Configuracao;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.rules.fuc.ConfiguracaoRules;
import pt.bratevex.alratro.model.rules.fuc.EstadoFUC;
import pt.bratevex.alratro.model.rules.fuc.FUCFlow;
import pt.bratevex.alratro.model.rules.fuc.FichaRules;
import pt.bratevex.alratro.users.FuncionarioUser;

public class ImportFUCsThread extends Thread {

  // Maps the area's position in the FUC template to the matching column of the import view
  private static String getContent(AreasFuc area, GenericBeanAttributes bean) {
    String content = null;

    // The ordem value picks the column, e.g. an area with ordem 4 gets ds_discip_en; any ordem
    // outside 1..23 returns null and the caller leaves that area empty.
    switch (area.getOrdem().intValue()) {
    case 1:
      content = bean.getAttributeAsString("ciclo");
      break;
    case 2:
      content = bean.getAttributeAsString("ciclo_en");
      break;
    case 3:
      content = bean.getAttributeAsString("ds_discip");
      break;
    case 4:
      content = bean.getAttributeAsString("ds_discip_en");
      break;
    case 5:
      content = bean.getAttributeAsString("cd_discip");
      break;
    case 6:
      content = bean.getAttributeAsString("ano_discip");
      break;
    case 7:
      content = bean.getAttributeAsString("semestre");
      break;
    case 8:
      content = bean.getAttributeAsString("nm_completo");
      break;
    case 9:
      content = bean.getAttributeAsString("corpo_docente");
      break;
    case 10:
      content = bean.getAttributeAsString("total_horas");
      break;
    case 11:
      content = bean.getAttributeAsString("objetivos");
      break;
    case 12:
      content = bean.getAttributeAsString("objetivos_en");
      break;
    case 13:
      content = bean.getAttributeAsString("requisitos");
      break;
    case 14:
      content = bean.getAttributeAsString("requisitos_en");
      break;
    case 15:
      content = bean.getAttributeAsString("conteudo");
      break;
    case 16:
      content = bean.getAttributeAsString("conteudo_en");
      break;
    case 17:
      content = bean.getAttributeAsString("met_ens");
      break;
    case 18:
      content = bean.getAttributeAsString("met_ens_en");
      break;
    case 19:
      content = bean.getAttributeAsString("met_ava");
      break;
    case 20:
      content = bean.getAttributeAsString("met_ava_en");
      break;
    case 21:
      content = bean.getAttributeAsString("lingua_ensino");
      break;
    case 22:
      content = bean.getAttributeAsString("lingua_ensino_en");
      break;
    case 23:
      content = bean.getAttributeAsString("bibliografia");
      break;

    default:
      break;
    }

    return content;

  }

  /**
   * These rules and flow helpers stay null until their getter first runs, then are shared by all
   * rows of this import.
   */
  private ConfiguracaoRules configuracaoRules;

  private FichaRules        fichaRules;

  private FUCFlow           fucFlow;

  private FuncionarioUser   funcionarioUser;

  /**
   * Final and handed out by getResult, so a poller holds the same object that run() keeps
   * updating.
   */
  private final ServerProcessResult result = new ServerProcessResult();
  private ISIGESInstance    alratro;

  public ImportFUCsThread(FuncionarioUser funcionarioUser,
    ISIGESInstance alratro) {
    this.funcionarioUser = funcionarioUser;
    this.alratro = alratro;
  }

  protected ConfiguracaoRules getConfiguracaoRules() throws Exception {
    if (configuracaoRules == null) {
      configuracaoRules = ConfiguracaoRules.getInstance(alratro, "docentes");
    }
    return configuracaoRules;
  }

  protected FichaRules getFichaRules() throws Exception {
    if (fichaRules == null) {
      fichaRules = FichaRules.getInstance(alratro, "docentes");
    }
    return fichaRules;
  }

  protected FUCFlow getFUCFlow() throws Exception {
    if (fucFlow == null) {
      fucFlow = FUCFlow.getInstance(alratro, "docentes");
    }
    return fucFlow;
  }

  public ServerProcessResult getResult() {
    return result;
  }

  @Override
  public void run() {
    // Progress starts at 0 of 1 so a poll made before the query returns sees a started, unfinished
    // import.
    result.setHasStarted(true);
    result.setCurrentActionDescription("A importar fucs");
    result.setTotalCount(1);
    result.setCurrentCount(0);
    try {

      StringBuffer sql = new StringBuffer();
      sql.append("select * from vw_import_fucnet \n");
      SQLDataSet dataSet = new SQLDataSet(alratro.getSession(),
        sql.toString(), SQLDialect.ORACLE);
      // All rows are read into memory before any is processed, so the total below is the row
      // count.
      List<GenericBeanAttributes> list = dataSet.query().asList();

      result.setTotalCount(list.size());
      result.setCurrentActionDescription("A importar fucs");
      Integer counter = 0;

      for (GenericBeanAttributes bean : list) {

        // A null or non-numeric cd_discip throws NumberFormatException, which leaves the loop
        // through the catch below; rows already processed stay as saved.
        Long codeDiscip = Long.valueOf(bean.getAttributeAsString("cd_discip"));
        // The institution is null in every lookup, creation and configuration call of this import.
        Long codeInstituicao = null;
        String anoLectivo = bean.getAttributeAsString("ano_letivo");

        Fuc fuc = getFichaRules().getFUC(codeDiscip, codeInstituicao,
          anoLectivo);
        // Creation happens only when no FUC exists for the unit and year and a configuration
        // exists for that year; otherwise the row goes straight to the state step.
        if (fuc == null) {
          Configuracao configuracao = getConfiguracaoRules().getConfiguracao(
            anoLectivo, codeInstituicao);
          if (configuracao != null) {
            IDataSet<AreasFuc> areas = getFichaRules().getAreasFUCTempFromConfiguracao(
              configuracao.getId());
            String userId = funcionarioUser.getDIFUser().getID();
            // criaFUC's value replaces the template areas with the new FUC's areas, which are the
            // ones filled below; the current user's id fills both user arguments.
            areas = (IDataSet<AreasFuc>) getFUCFlow().criaFUC(
              funcionarioUser, codeDiscip, codeInstituicao,
              anoLectivo, userId, userId, areas).getValue();
            for (AreasFuc area : areas.query().asList()) {
              String content = getContent(area, bean);
              if (content != null) {
                getFichaRules().gravarConteudoArea(area.getId(), content,
                  funcionarioUser.getDIFUser());
              }
            }

            // Re-read so the newly created FUC takes part in the state step below.
            fuc = getFichaRules().getFUC(codeDiscip, codeInstituicao,
              anoLectivo);
          }

        }

        if (fuc != null) {
          // Exactly one transition per row: EDICAO leads to finalizarFUC, FINALIZADA to
          // validarFUC, VALIDA to publicarFUC; any other state gets none.
          if (EstadoFUC.EDICAO.getId().equals(fuc.getEstado())) {
            getFUCFlow().finalizarFUC(funcionarioUser, fuc);
          } else if (EstadoFUC.FINALIZADA.getId().equals(fuc.getEstado())) {
            getFUCFlow().validarFUC(funcionarioUser, fuc);
          } else if (EstadoFUC.VALIDA.getId().equals(fuc.getEstado())) {
            getFUCFlow().publicarFUC(funcionarioUser, fuc);
          }
        }

        // Re-read after the transition; if no configuration existed and no FUC was created, this
        // is null and the row is skipped.
        fuc = getFichaRules().getFUC(codeDiscip, codeInstituicao, anoLectivo);
        if (fuc != null) {
          // Whatever the transition left, the stored state is overwritten with the VALIDA id, so
          // even a FUC published just above is saved as VALIDA.
          fuc.setEstado(EstadoFUC.VALIDA.getId());
          alratro.getFUC().getFucDataSet().update(fuc);
        }

        // Counted per row whether or not a FUC was found, so currentCount equals totalCount once
        // every row is handled.
        result.setCurrentCount(++counter);

      }
    } catch (Exception e) {
      // The exception is only printed; callers learn of it through hasFailed.
      result.setHasFailed(true);
      e.printStackTrace();
    }
    // Outside the try, so hasEnded and the finish date are set on success and on failure alike.
    result.setHasEnded(true);
    result.setFinishDate(new Date());
  }

}
