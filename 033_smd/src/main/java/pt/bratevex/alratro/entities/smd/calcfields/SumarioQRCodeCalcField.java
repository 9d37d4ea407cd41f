/*
 * Computes two grid values from one rule: whether a record links to the room schedule stage, and
 * the link itself. A link is active only when cd_sala is not blank and field_cd_estado converts to
 * null or equals the pending or pre-launched status constant. The calcFieldID picks the output:
 * "linkHorarioSalaActive" gives "true" or "false", "linkHorarioSala" gives the link when active,
 * and anything else gives null.
 */
package pt.bratevex.alratro.entities.smd.calcfields;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.cshnet.presencas.HorarioSala;
import pt.bratevex.alratro.model.csh.HorarioSalaUtil;
import pt.bratevex.alratro.model.rules.smd.util.SMDConstants;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.crypto.exeption.CryptoException;

public class SumarioQRCodeCalcField extends AbstractCalcField {

	/**
	 * Parses dt_ocupacao and ds_hora joined by a space; the H:m pattern also accepts single-digit
	 * hours and minutes.
	 */
	private DateFormat df = new SimpleDateFormat("dd-MM-yyyy H:m");
 
	@Override
	public String getOrderByField() {
		return null; 
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		GenericBeanAttributes sumario = (GenericBeanAttributes) record;
		
		String sala = sumario.getAttributeAsString("cd_sala");
		
		try {
	        // Parsing runs before any branch, so an unparseable date makes even the
	        // linkHorarioSalaActive value null.
	        Date dataAula = df.parse(sumario.getAttributeAsString("dt_ocupacao") + " " + sumario.getAttributeAsString("ds_hora"));
	        Long estadoSumario = NumericUtils.toLong(sumario.getAttributeAsString("field_cd_estado"));
	        
	        boolean activeLink = StringUtils.isNotBlank(sala) &&
	        		             (estadoSumario == null ||
	        		              estadoSumario.equals(SMDConstants.STATUS_SUMARIO_PENDENTE) ||
			        			  estadoSumario.equals(SMDConstants.STATUS_SUMARIO_PRE_LANCADO));
	        
			if ("linkHorarioSalaActive".equals(calcFieldID)) {
				return Boolean.toString(activeLink);
			} else  if ("linkHorarioSala".equals(calcFieldID) && activeLink) {
				// The request key built from the room code and class date is URL-encoded in UTF-8
				// before it becomes the codeSalaEncrypted parameter.
				return TagLibUtils.getStageLinkWithParameters(HorarioSala.class.getSimpleName(), "codeSalaEncrypted="
					+ URLEncoder.encode(HorarioSalaUtil.generateRequestKey(NumericUtils.toLong(sala), dataAula), "UTF-8"));
			} else {
				return null;
			}
        } catch (ParseException e) {
        	e.printStackTrace();
        	return null;
        } catch (CryptoException e) {
        	e.printStackTrace();
			return null;
	    } catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}		
	}

}
