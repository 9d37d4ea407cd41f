/*
 * Builds a spreadsheet of every stage's messages and turns an uploaded copy of that spreadsheet
 * back into message files on disk. Export fills the shared excelDocument from row 4, first with
 * DIF2 stages read through the injected managers, then with DIF1 stages read through EJB sessions.
 * Each row holds ten columns: system tag, provider, application, service and stage (id and name
 * where available), message id and Portuguese text. Import runs on form submit: rows are grouped
 * by a stage key into the two instance maps, then written as "id=text" files under the output
 * folder for the chosen language.
 */
package pt.bratevex.alratro.entities.netpa.messages;

import com.google.inject.Inject;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

import model.ejb.session.ProgramApplicationSessionLocal;
import model.ejb.session.ProgramApplicationSessionUtil;
import model.ejb.session.ServiceSessionLocal;
import model.ejb.session.ServiceSessionUtil;
import model.ejb.session.StageDataSessionLocal;
import model.ejb.session.StageDataSessionUtil;
import model.exceptions.DIFModelException;
import model.interfaces.ApplicationData;
import model.interfaces.ProviderData;
import model.interfaces.ServiceBMPData;
import model.interfaces.ServiceConfigurationData;
import model.interfaces.StageData;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.annotations.ProviderList;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.interfaces.IProvider;
import pt.bratevex.dif.dem.interfaces.IService;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.dem.objects.messages.MessageList;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.alratro.config.ALRATROConfigurations;
import pt.bratevex.utils.common.DIFLocale;
import pt.bratevex.utils.common.LocaleUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.documents.excel.ExcelDirectDocumentImpl;
import pt.bratevex.utils.documents.excel.IExcelDirectDocument;

import tasks.DIFMessages;

/**
 * Stage bound to the messages service; the JSP view supplies the import form and the export
 * document link.
 */
@StageDefinition(
		id = "messageexportimport",
		name = "Messages Exporter/Importer Tool",
		service = "messagesservice"
) 
@View(target = "netpa/messages/messages.jsp")
public class MessageExportImport {
    /**
     * Name of the parallel folder tree that importDIF2Messages creates next to each DIF2 stage
     * folder.
     */
    private final static String ALREADY_EXISTS = "ALREADY_EXIST";

    /**
     * Tag written to column 0 of exported rows; submit uses it to route a row to the DIF1 map and
     * importDIF1Messages uses it as the subfolder name.
     */
    private final static String DIF1 = "DIF1";
    private final static String DIF2 = "DIF2";
    /**
     * Used to look up stages by id, both when exporting DIF2 messages and when naming DIF2 import
     * files.
     */
    @Inject
    protected IDEMManager demManager;

    /**
     * Language suffix appended to every written file name; init defaults it to "en" when the form
     * gives none.
     */
    @Parameter(
               linkToForm = "importarForm",
               constraints = "required"
       )
    protected String destinationLanguage;
    /**
     * Root folder for import output; it must canonically resolve inside the user's messageOutput
     * folder or the import methods write nothing.
     */
    @Parameter(
               linkToForm = "importarForm",
               constraints = "required"
       )
    protected String outputFolterPath;
    /**
     * Injected provider tree walked by exportDIF2Messages.
     */
    @ProviderList
    protected List<IProvider> providers;
    @Context
    IDIFContext                        context;
    /**
     * Uploaded workbook; submit returns without writing anything when it is null.
     */
    @Parameter(
               linkToForm = "importarForm",
               constraints = "required"
       )
    DocumentRepositoryEntry            ficheiroExcel;
    @Inject
    IMessageManager                    messageManager;
    @InjectParameterErrors
    ParameterErrors                    parameterErrors;
    /**
     * Created by exportMessages and then written to by both export helpers, so those helpers must
     * only run after it is assigned.
     */
    private IExcelDirectDocument              excelDocument             = null;

    /**
     * DIF1 rows grouped by key, in first-seen order; being instance fields, these maps keep
     * entries from earlier submits on the same object.
     */
    private LinkedHashMap<String, ArrayList<MessageObject>> messagesToImportDIF1 = new LinkedHashMap<>();

    /**
     * DIF2 rows grouped by key in the same way; each key is later split on "_" into four path and
     * lookup parts.
     */
    private LinkedHashMap<String, ArrayList<MessageObject>> messagesToImportDIF2 = new LinkedHashMap<>();

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved before checking.
     */
    private static boolean isInsideFolder(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The separator is appended before the prefix test so that a base of
        // "/home/u/messageOutput" does not accept "/home/u/messageOutput2/x"; the base itself
        // counts as inside.
        return filePath.equals(basePath) || filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
    }

    /**
     * Fixed root against which every import output path is checked.
     */
    private static File getOutputBaseFolder() {
        return new File(System.getProperty("user.home") + "/" + "messageOutput");
    }

    /**
     * Appends to the key's list, creating it on first use; duplicate messages for a key are kept,
     * so the file will repeat those lines.
     */
    private void addMessageToSystem(MessageObject messageObject, String key, HashMap<String, ArrayList<MessageObject>> systemMessagesMap) {
        if (!systemMessagesMap.containsKey(key)) {
            ArrayList<MessageObject> messObj = new ArrayList<>();
            messObj.add(messageObject);
            systemMessagesMap.put(key, messObj);
        } else {
            systemMessagesMap.get(key).add(messageObject);
        }
    }

    @Execute
    protected void execute() {
    }


    /**
     * Writes one row per DIF1 stage message from startRowPosition on; the next free row is not
     * returned, so this must be the last writer of the sheet.
     */
    private void exportDIF1Messages(int startRowPosition) throws CreateException, NamingException, FinderException {
        ProgramApplicationSessionLocal progAppLocal = null;
        ServiceSessionLocal serviceLocal = null;
        StageDataSessionLocal stageDataSes = null;
        // Session creation failures propagate out as CreateException or NamingException and are
        // only printed by exportMessages, leaving the DIF2 rows already written.
        progAppLocal = ProgramApplicationSessionUtil.getLocalHome().create();
        serviceLocal = ServiceSessionUtil.getLocalHome().create();
        stageDataSes = StageDataSessionUtil.getLocalHome().create();

        // Walks providers, their applications, service configurations and stages, reading each
        // service's name once per configuration.
        ArrayList<ProviderData> providersList = progAppLocal.getAllProvidersWithService();

        for (ProviderData provider : providersList) {
            ArrayList<ApplicationData> aplicationList = progAppLocal.getAllApplication(provider.getProviderId());
            for (ApplicationData application : aplicationList) {
                // The nulls leave the other filters of this lookup open.
                ArrayList<ServiceConfigurationData> serviceConfigurations = serviceLocal.getServiceConfigurations(null,
                        provider.getProviderId(), application.getApplicationId(), new Short("1"), null, null);
                for (ServiceConfigurationData serviceConfigData : serviceConfigurations) {
                    ArrayList<StageData> stages = serviceLocal.getStages(serviceConfigData.getServiceConfigurationId());
                    ServiceBMPData service = serviceLocal.getService(provider.getProviderId(), serviceConfigData.getServiceId(), new Short("1"));
                    for (StageData stageData : stages) {
                        try {
                            // Fresh map per stage, so messages never carry over between stages.
                            HashMap<String, String> stageMessages = new HashMap<String, String>();
                            stageDataSes.initialize(provider.getProviderId(), application.getApplicationId(),
                                    new Short("1"), serviceConfigData.getServiceId(), new Short(stageData.getStage() + ""), null, "PT");
                            // Messages from the stage session are loaded first for Portuguese.
                            stageMessages.putAll(stageDataSes.getStageMessages(true));
                            // Messages read from the stage's file are merged second, so for a key
                            // present in both the file's text wins.
                            stageMessages.putAll(DIFMessages.getStageMessagesFromFile(provider.getProviderId(),
                                    application.getApplicationId(), new Short("1"), serviceConfigData.getServiceId(), new Short(stageData.getStage() + ""), true, "pt"));
                            // Rows are written only after both sources are merged, so a failure in
                            // either fetch writes nothing for that stage.
                            for (Map.Entry<String, String> entrie : stageMessages.entrySet()) {
                                int cellPos = 0;
                                excelDocument.addCellValue(0, startRowPosition, cellPos++, DIF1);
                                excelDocument.addCellValue(0, startRowPosition, cellPos++, provider.getProviderId() + "");
                                excelDocument.addCellValue(0, startRowPosition, cellPos++, provider.getName());
                                excelDocument.addCellValue(0, startRowPosition, cellPos++, application.getApplicationId() + "");
                                excelDocument.addCellValue(0, startRowPosition, cellPos++, application.getName());
                                excelDocument.addCellValue(0, startRowPosition, cellPos++, serviceConfigData.getServiceId());
                                excelDocument.addCellValue(0, startRowPosition, cellPos++, service.getName());
                                excelDocument.addCellValue(0, startRowPosition, cellPos++, stageData.getStage() + "");
                                excelDocument.addCellValue(0, startRowPosition, cellPos++, entrie.getKey());
                                excelDocument.addCellValue(0, startRowPosition, cellPos++, entrie.getValue());
                                // One row per message; with startRowPosition 10 and three
                                // messages, rows 10, 11 and 12 are filled.
                                startRowPosition++;
                            }
                        } catch (DIFModelException e) {
                            // A stage whose lookup throws DIFModelException is logged by its ids
                            // and skipped; the loop continues with the next stage.
                            System.out.println("Application: " + application.getApplicationId() + " Service: " + serviceConfigData.getServiceId() + " Stage: " + stageData.getStage());
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks the injected provider tree down to each stage and writes one row per message id,
     * returning the next free row for the DIF1 pass.
     */
    private int exportDIF2Messages(int startRowPosition) {
        for (IProvider provider : providers) {
            for (IApplication application : provider.getApplications().values()) {
                for (IService service : application.getServices().values()) {
                    for (IStage stage : service.getStages().values()) {
                        // The message list is fetched through demManager's stage object rather
                        // than the loop's stage instance.
                        MessageList messageList = messageManager.getMessageList(Entity.STAGE, demManager.getStage(stage.getID()));
                        for (String message : messageList.getMessageIDs()) {
                            int cellPos = 0;
                            excelDocument.addCellValue(0, startRowPosition, cellPos++, DIF2);
                            excelDocument.addCellValue(0, startRowPosition, cellPos++, provider.getID());
                            excelDocument.addCellValue(0, startRowPosition, cellPos++, provider.getName());
                            excelDocument.addCellValue(0, startRowPosition, cellPos++, application.getID());
                            excelDocument.addCellValue(0, startRowPosition, cellPos++, application.getName());
                            excelDocument.addCellValue(0, startRowPosition, cellPos++, service.getID());
                            excelDocument.addCellValue(0, startRowPosition, cellPos++, service.getName());
                            excelDocument.addCellValue(0, startRowPosition, cellPos++, stage.getID());
                            excelDocument.addCellValue(0, startRowPosition, cellPos++, message);
                            // Writes the Portuguese default text, or an empty string when the
                            // message has no Portuguese translation.
                            excelDocument.addCellValue(0, startRowPosition, cellPos++,
                                    messageList.getMessageTranslations(message).getMessage("PT") != null ? messageList.getMessageTranslations(message).getMessage("PT").getDefaultMessage() : "");
                            startRowPosition++;
                        }
                    }
                }
            }
        }
        // If no messages exist the start row comes back unchanged, e.g. 4.
        return startRowPosition;
    }

    /**
     * Serves the workbook as "messages.xls"; each call replaces excelDocument with a fresh copy of
     * the template.
     */
    @OnDocument("exportExcel")
    protected IDocumentResponse exportMessages() {
        DocumentResponseGenericImpl response = new DocumentResponseGenericImpl("messages.xls", "application/vnd.ms-excel");
        excelDocument = new ExcelDirectDocumentImpl("templates/messages.xls");
        // Data starts at row 4, leaving the template's earlier rows untouched; submit reads from
        // the same row.
        int startRowPosition = 4;
        // DIF2 goes first because only it returns the next free row for DIF1 to continue from.
        startRowPosition = exportDIF2Messages(startRowPosition);
        try {
            // Failures to reach the DIF1 sessions are printed and the document is still returned
            // with whatever rows were written.
            exportDIF1Messages(startRowPosition);
        } catch (CreateException e) {
            e.printStackTrace();
        } catch (NamingException e) {
            e.printStackTrace();
        } catch (FinderException e) {
            e.printStackTrace();
        }

        InputStream input = null;
        // The whole workbook is held in memory and handed to the response as a byte stream.
        ByteArrayOutputStream output = excelDocument.exportAsOutputStream();
        input = new ByteArrayInputStream(output.toByteArray());
        response.setData(input);
        return response;
    }

    /**
     * Language choices for the form, keyed by locale code.
     */
    public List<Option<String>> getLanguages() {
        List<DIFLocale> locales = LocaleUtils.getLocaleList();
        List<Option<String>> list = new ArrayList<Option<String>>();
        for (DIFLocale locale : locales) {
            // Only two-letter codes are offered, so a code like "pt_PT" is left out.
            if (locale.getCode().length() == 2) {
                list.add(new Option<String>(locale.getCode(), locale.getDisplayName()));
            }
        }
        return list;
    }

    /**
     * Writes one file per DIF1 key directly under <output>/DIF1, named "<key>.msg.<language>", one
     * "id=description" line per message.
     */
    protected void importDIF1Messages() throws IOException {
        String outputDir = outputFolterPath + "/" + DIF1;
        File dif1OutputDir = new File(outputDir);
        // If the output folder escapes the messageOutput root the whole DIF1 import is silently
        // skipped.
        if (!isInsideFolder(getOutputBaseFolder(), dif1OutputDir)) {
            return;
        }
        if (!dif1OutputDir.exists()) {
            dif1OutputDir.mkdirs();
        }
        for (Map.Entry<String, ArrayList<MessageObject>> entry : messagesToImportDIF1.entrySet()) {
            // For key "5_12_1_svc_3" and language "en" this gives ".../DIF1/5_12_1_svc_3.msg.en".
            File messagesFile = new File(outputDir + "/" + entry.getKey() + ".msg" + "." + destinationLanguage);
            // A key containing path parts that lead outside the DIF1 folder skips only that file.
            if (!isInsideFolder(dif1OutputDir, messagesFile)) {
                continue;
            }
            // Any existing file of that name is overwritten, not appended to.
            FileWriter fileWriter = new FileWriter(messagesFile);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            for (MessageObject message : entry.getValue()) {
                bufferedWriter.write(message.getMessageId() + "=" + message.getMessageDescription() + "\n");
            }
            // An IOException while writing propagates before close, leaving that writer open and
            // stopping the remaining keys.
            bufferedWriter.close();
        }
    }

    /**
     * Writes DIF2 files into a provider/application/service folder tree, naming each file after
     * the stage's class.
     */
    protected void importDIF2Messages() throws IOException {
        String outputDir = outputFolterPath + "/" + DIF2;
        File dif1OutputDir = new File(outputDir);
        if (!isInsideFolder(getOutputBaseFolder(), dif1OutputDir)) {
            return;
        }
        if (!dif1OutputDir.exists()) {
            dif1OutputDir.mkdirs();
        }
        for (Map.Entry<String, ArrayList<MessageObject>> entry : messagesToImportDIF2.entrySet()) {
            String folderStruture = null;
            String alreadyExistsStruture = null;
            // Keys are "provider_application_service_stage"; ids containing "_" shift the parts,
            // and fewer than four parts throws an index exception.
            String splitKey[] = entry.getKey().split("_");
            // For key "p_a_s_st" this is "<output>/DIF2/p/a/s".
            folderStruture = outputDir + "/" + splitKey[0] + "/" + splitKey[1] + "/" + splitKey[2];
            // The matching "<output>/DIF2/ALREADY_EXIST/p/a/s" folder is created as well, though
            // nothing is written into it here.
            alreadyExistsStruture = outputDir + "/" + ALREADY_EXISTS + "/" + splitKey[0] + "/" + splitKey[1] + "/" + splitKey[2];
            File folderStrutureDir = new File(folderStruture);
            File foldeStrutureAlreadyExists = new File(alreadyExistsStruture);

            // Both folders must stay inside the DIF2 folder, otherwise the key is skipped before
            // any folder is made.
            if (!isInsideFolder(dif1OutputDir, folderStrutureDir) || !isInsideFolder(dif1OutputDir, foldeStrutureAlreadyExists)) {
                continue;
            }
            if (!folderStrutureDir.exists()) {
                folderStrutureDir.mkdirs();
            }
            if (!foldeStrutureAlreadyExists.exists()) {
                foldeStrutureAlreadyExists.mkdirs();
            }
            // The stage is resolved by the fourth key part; the file name depends on that stage's
            // class name.
            IStage stage = demManager.getStage(splitKey[3]);
            // Only the simple class name is kept, e.g. "a.b.MyStage" becomes "MyStage".
            String[] splitOriginalClassName = stage.getOriginalClassName().split("\\.");
            // Giving "<output>/DIF2/p/a/s/MyStage.messages.en" for language "en".
            File messagesFile = new File(folderStruture + "/" + splitOriginalClassName[splitOriginalClassName.length - 1] + ".messages" + "." + destinationLanguage);
            if (!isInsideFolder(dif1OutputDir, messagesFile)) {
                continue;
            }
            FileWriter fileWriter = new FileWriter(messagesFile);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            for (MessageObject message : entry.getValue()) {
                bufferedWriter.write(message.getMessageId() + "=" + message.getMessageDescription() + "\n");
            }
            bufferedWriter.close();
        }
    }

    /**
     * Fills defaults before the form values are used, so the import methods always have a folder
     * and a language.
     */
    @Init
    protected void init() throws ConfigurationException {
        // Defaults to the messageOutput root itself, which passes the inside-folder check.
        if (outputFolterPath == null) {
            outputFolterPath = getOutputBaseFolder().getPath();
        }
        if (destinationLanguage == null) {
            destinationLanguage = "en";
        }

        demManager.getStage("messageexportimport").getMessageForLanguage(ALRATROConfigurations.getInstance().getDefaultLanguange(), "excelfile");
    }

    /**
     * Parses the upload only when the form has no parameter errors, then writes both DIF1 and DIF2
     * files.
     */
    @OnSubmit("importarForm")
    protected void submit() {
        // With errors nothing is read or written.
        if (!parameterErrors.hasErrors()) {
            if (ficheiroExcel != null) {
                ByteArrayInputStream byteArrayInputStrem = new ByteArrayInputStream(ficheiroExcel.getBytes());
                IExcelDirectDocument excelDocument = new ExcelDirectDocumentImpl(byteArrayInputStrem, true);
                // Reads sheet 0 from row 4, the row export starts at.
                List<String[]> data = excelDocument.getData(0, 4, 40000, 0, 10);
                for (String[] row : data) {
                    if (row[0] != null && DIF1.equals(row[0])) {
                        // The description is taken from column index 10.
                        MessageObject messageObject = new MessageObject(row[0], row[1], row[2], row[3], row[4], row[5], row[6], row[7], row[8], row[10]);
                        // DIF1 keys insert a literal "1" between application and service, e.g.
                        // "5_12_1_svc_3"; rows with the same key share one file.
                        String key = row[1] + "_" + row[3] + "_1_" + row[5] + "_" + row[7];
                        addMessageToSystem(messageObject, key, messagesToImportDIF1);
                    } else if (row[0] != null && DIF2.equals(row[0])) {
                        MessageObject messageObject = new MessageObject(row[0], row[1], row[2], row[3], row[4], row[5], row[6], row[7], row[8], row[10]);
                        // DIF2 keys have four parts, matching the split done in
                        // importDIF2Messages.
                        String key = row[1] + "_" + row[3] + "_" + row[5] + "_" + row[7];
                        addMessageToSystem(messageObject, key, messagesToImportDIF2);
                    } else {
                        // Stop at the first row that is neither a DIF1 nor a DIF2 message
                        break;
                    }
                }
            } else
                return;
            // DIF1 files are written first; an IOException there is printed and DIF2 files are
            // then not written.
            try {
                importDIF1Messages();
                importDIF2Messages();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
