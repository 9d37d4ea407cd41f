/*
 * Gives stage classes that manage assessment work their framework-injected context, teacher user,
 * stage messages and institution instance, plus one shared SQL builder. The builder lists the
 * occupied class slots together with any work marking attached to each slot. It can also flag the
 * slot already chosen by a given work instance.
 */
package pt.bratevex.alratro.entities.csenet.epocasavaliacao;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.users.DocenteUser;

public class AbstractGerirTrabalho {

	@Context
	protected IDIFContext context;
	
	@InjectDocente
	protected DocenteUser docenteUser;

	@InjectMessages
	protected Map<String, String> stageMessages;

	@InjectALRATRO
	protected ISIGESInstance isigesInstance;
	
	/**
	 * Builds the SQL text only and runs nothing. The query ends after the period condition with no
	 * ORDER BY, so a caller can append further AND clauses to the returned buffer. idUcTrabalho is
	 * read only when idUcTrabalhoInstacia is not null.
	 */
	protected StringBuffer getDetalhesAulaUcTrabalhoMarcacaoQuery(Long idUcTrabalho, Long idUcTrabalhoInstacia) throws DataSetException {
		StringBuffer sql = new StringBuffer();

		// ID joins reference field, detail number, occupation number and the occupation date in
		// DD-MM-YYYY form with ':' separators; for reference R1, detail 2, occupation 5 it starts
		// "R1:2:5:".
		sql.append("SELECT DISTINCT a.CAMPO_REFERENCIA || ':' || a.NR_DETALHE || ':' ||\n");
		sql.append("                a.NR_OCUPACAO || ':' ||\n");
		sql.append("                TO_CHAR(a.DT_OCUPACAO, 'DD-MM-YYYY') AS ID,\n");
		sql.append("                a.CAMPO_REFERENCIA,\n");
		sql.append("                a.NR_OCUPACAO,\n");
		sql.append("                a.NR_DETALHE,\n");
		sql.append("                to_char(trunc(h.dt_ocupacao), 'DD-MM-YYYY ') DT_OCUPACAO,\n");
		sql.append("                manu_csh.min_to_hora(c.hora_inicio) AS HORA_INICIO,\n");
		sql.append("                manu_csh.min_to_hora(c.hora_inicio + h.duracao_aula) AS HORA_FIM,\n");
		sql.append("                tt.ds_sala AS sala,\n");
		sql.append("                utm.id AS ID_UC_TRABALHO_MARCACAO,\n");
		sql.append("                utm.id_uc_trabalho AS ID_UC_TRABALHO,\n");
		// SELECIONADA is present only when an instance id is given, so the returned columns differ
		// between the two cases. DECODE yields 'S' when that instance's marking id equals this
		// row's utm.id, and 'N' otherwise.
		if(idUcTrabalhoInstacia != null) {
			sql.append("                            (SELECT DECODE(ID_UC_TRABALHO_MARCACAO,utm.id , 'S', 'N')    FROM CSD.T_UC_TRABALHO_INSTANCIA tuti WHERE ID_UC_TRABALHO  = "+idUcTrabalho+" AND ID = "+idUcTrabalhoInstacia+") AS  SELECIONADA,\n");
			sql.append("\n");
		}
		sql.append("                utm.nr_maximo_inscricoes AS NR_MAXIMO_INSCRICOES \n");
		sql.append("       FROM vwconfiguracao_horario c,\n");
		sql.append("       vwocupacoes            h,\n");
		sql.append("       vwdetalhe_aula         a,\n");
		sql.append("       tbdiscip               d,\n");
		sql.append("       csh.t_config_csh       x,\n");
		sql.append("       csh.T_TBSALA           tt,\n");
		sql.append("       csd.t_uc_trabalho_marcacao utm ");
		sql.append(" WHERE c.campo_referencia = h.campo_referencia\n");
		sql.append("   AND h.campo_referencia = a.campo_referencia\n");
		sql.append("   AND h.dt_ocupacao = a.dt_ocupacao\n");
		sql.append("   AND h.nr_ocupacao = a.nr_ocupacao\n");
		sql.append("   AND d.cd_discip = a.cd_discip\n");
		sql.append("   AND a.cd_sala = tt.cd_sala\n");
		
		// The (+) on the utm side makes this an Oracle outer join, so slots with no work marking
		// are still returned, with the marking columns null.
		sql.append("    AND a.CAMPO_REFERENCIA = utm.campo_referencia (+)\n");
		sql.append("    and a.NR_OCUPACAO = utm.NR_OCUPACAO (+)\n");
		sql.append("    and a.DT_OCUPACAO = utm.dt_ocupacao (+)\n");
		sql.append("    and a.NR_DETALHE = utm.nr_detalhe (+)");

		
		// Keeps slots that have no period, or whose period is in tbperiodo_horario with cd_publico
		// = 'S'.
		sql.append("   AND (id_periodo IS NULL OR\n");
		sql.append("       id_periodo IN\n");
		sql.append("       (SELECT id FROM tbperiodo_horario WHERE cd_publico = 'S'))\n");
		
		return sql; 
	}

	
}
