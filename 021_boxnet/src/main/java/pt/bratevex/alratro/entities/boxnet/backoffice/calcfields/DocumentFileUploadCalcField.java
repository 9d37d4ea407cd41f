/*
 * Renders a document file column in a grid. It either defers to the FileUpload base rendering or,
 * for documents stored in another table, emits a link to the docDownload event. getValue stores
 * the current row in currentBean before anything else, and getReadOnly reads that bean, so the
 * read-only state follows the last row rendered and is true before the first getValue. For
 * origin-table documents it looks up the origin row by rowid in one of four data sets to find a
 * file extension. The base class turns that extension into a MIME attribute on the link.
 */
package pt.bratevex.alratro.entities.boxnet.backoffice.calcfields;

import java.util.Map;

import org.apache.commons.io.IOUtils;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.FileUpload;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.boxnet.BoxDocument;
import pt.bratevex.alratro.model.data.cse.DocAluno;
import pt.bratevex.alratro.model.data.sia_optico.DocumentosMat;
import pt.bratevex.alratro.model.data.alratro.Fotografias;
import pt.bratevex.alratro.model.data.suplemento.AlunosSdDoc;
import pt.bratevex.alratro.model.rules.box.BoxRules;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class DocumentFileUploadCalcField extends FileUpload {

    /**
     * When false, getReadOnly leaves every row read-only without consulting the rules.
     */
    private Boolean      backofficeAccess;
    private BoxRules     boxRules;
    private IDIFContext  context;
    /**
     * The last row given to getValue; this state is shared between getValue and getReadOnly.
     */
    private IBeanAttributes currentBean;
    private ISIGESInstance alratroInstance;
    private Map<String, String> stageMessages;

    public DocumentFileUploadCalcField(IDIFContext context, String attribute, String businessIdValue,
            String formName, String formAction, String formDocumentId, String formBusinessId,
            String formFileId, Boolean backofficeAccess, BoxRules boxRules, Map<String, String> stageMessages, ISIGESInstance alratroIntance) {

        super(context, attribute, businessIdValue, formName, formAction, formDocumentId, formBusinessId,
                formFileId);

        this.boxRules = boxRules;
        this.stageMessages = stageMessages;
        this.backofficeAccess = backofficeAccess;
        this.context = context;
        this.alratroInstance = alratroIntance;
    }

    /**
     * Wraps the value in single quotes and doubles any embedded quote, so AB'C becomes 'AB''C'; a
     * null value becomes 'null' because String.valueOf gives "null".
     */
    private static String toSqlLiteral(Object value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    @Override
    public Boolean getReadOnly() {

        // Starting at true covers three cases: no row rendered yet, no backoffice access, and a
        // failing rule lookup.
        Boolean readonly = true;

        if (this.currentBean != null) {
            if (this.backofficeAccess) {
                try {
                    // Editable exactly when the backoffice upload rule allows this document; a
                    // DataSetException leaves it read-only.
                    readonly = !this.boxRules.canUploadDocumentBackoffice((BoxDocument) this.currentBean);
                }
                catch (DataSetException ex) {
                }
            }
        }

        return readonly;
    }

    @Override
    public String getValue(Object obj, String calcFieldID) throws ConfigurationException {
    	this.currentBean = (IBeanAttributes) obj;
        
        // documents without a link are served through the download event from their origin table
        if (((IBeanAttributes) obj).getAttribute("linkDoc") == null && !"N".equals(((IBeanAttributes) obj).getAttribute("tableCategories.fixCategory"))){
			// Stays null unless an origin row is found and has content; getMimeType receives that
			// null unchanged.
			String fileExtension = null;
			
			    try{
			    	// originTable decides which data set is queried; any value other than the four
			    	// listed leaves fileExtension null.
			    	if ("FOTOGRAFIAS".equals(((IBeanAttributes) obj).getAttribute("originTable"))){
			    		Query<Fotografias> queryFotografia = alratroInstance.getALRATRO().getFotografiasDataSet().query();
			    		// Selects the origin record by its database rowid, quoted through
			    		// toSqlLiteral.
			    		queryFotografia.addFilter(new Filter(FilterType.SQL,"this_.rowid = "+ toSqlLiteral(((IBeanAttributes) obj).getAttribute("originRowid"))));
			    		
			    		Fotografias fotografia = queryFotografia.singleValue();
			    		// Photos are labelled jpg without looking at their bytes.
			    		if (fotografia != null && fotografia.getFotografia() != null)
			    			fileExtension = "jpg";
			    		
			    	}else if ("DOC_ALUNO".equals(((IBeanAttributes) obj).getAttribute("originTable"))){
			    		Query<DocAluno> queryDocAluno = alratroInstance.getCSE().getDocAlunoDataSet().query();
			    		queryDocAluno.addFilter(new Filter(FilterType.SQL,"this_.rowid = "+ toSqlLiteral(((IBeanAttributes) obj).getAttribute("originRowid"))));
			    		
			    		DocAluno docAluno = queryDocAluno.singleValue();
			    		// Reads the whole blob into memory so the base class can derive the
			    		// extension from its content.
			    		if (docAluno != null && docAluno.getDocumento() != null)
			    			fileExtension = super.getFileExtension(IOUtils.toByteArray(docAluno.getDocumento().getBinaryStream()));
			    		
			    	}else if ("DOCUMENTOS_MAT".equals(((IBeanAttributes) obj).getAttribute("originTable"))){
			    		Query<DocumentosMat> queryDocMatricula = alratroInstance.getSIAOptico().getDocumentosMatDataSet().query();
			    		queryDocMatricula.addFilter(new Filter(FilterType.SQL,"this_.rowid = "+ toSqlLiteral(((IBeanAttributes) obj).getAttribute("originRowid"))));
			    		
			    		DocumentosMat docMatricula = queryDocMatricula.singleValue();
			    		if (docMatricula != null && docMatricula.getDocumento() != null)
			    			fileExtension = super.getFileExtension(IOUtils.toByteArray(docMatricula.getDocumento().getBinaryStream()));
			    		
			    	}else if ("ALUNOS_SD_DOC".equals(((IBeanAttributes) obj).getAttribute("originTable"))){
			    		
			    		Query<AlunosSdDoc> queryDocSD = alratroInstance.getSUPLEMENTO().getAlunosSdDocDataSet().query();
			    		queryDocSD.addFilter(new Filter(FilterType.SQL,"this_.rowid = "+ toSqlLiteral(((IBeanAttributes) obj).getAttribute("originRowid"))));
			    		
			    		AlunosSdDoc docSD = queryDocSD.singleValue();
			    		// Student supplement documents are labelled doc without looking at their
			    		// bytes.
			    		if (docSD != null && docSD.getDocumento() != null)
			    			fileExtension = "doc";
			    		
			    	}
			    }catch (Exception e){
			    	// Any failure, from the query or from reading the blob, falls back to no
			    	// extension, and the download link is still produced.
			    	fileExtension = null;
			    }
			    
			    String mimeType = super.getMimeType(fileExtension);
		
				// For stage S, table DOC_ALUNO, field F and rowid R the href is
				// doc?stage=S&_event=docDownload&originTable=DOC_ALUNO&originField=F&originRowid=R,
				// with the attribute values inserted as they are.
				return "<a " + mimeType + "  href=\"doc?stage="+ this.context.getStage() +"&_event=docDownload&originTable="+ ((IBeanAttributes) obj).getAttribute("originTable") +"&originField="+ ((IBeanAttributes) obj).getAttribute("originField") +"&originRowid="+ ((IBeanAttributes) obj).getAttribute("originRowid") +"\">"+ stageMessages.get("download") +"</a>";

        }else{
        	// Reached when the row has a linkDoc or its fixCategory is N; these rows use the base
        	// upload rendering.
        	return super.getValue(obj, calcFieldID);
        }
    	
    }

}
