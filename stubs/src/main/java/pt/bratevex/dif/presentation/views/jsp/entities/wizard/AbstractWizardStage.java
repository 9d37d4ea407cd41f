/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.entities.wizard.AbstractWizardStage. */
package pt.bratevex.dif.presentation.views.jsp.entities.wizard;

import java.util.List;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.WizardStepItem;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.WizardDefinition;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.dif.dem.interfaces.IStageInstance;

/**
 * A stage that is one step of a wizard. Each step stage gives the wizard's definition (its ordered steps); this base
 * finds the step of the current stage and, from the request parameter {@value #ACTION_PARAMETER} ("next", "previous",
 * "cancel", "finish" or "goto" with {@value #STEP_PARAMETER}), calls the step's callbacks and moves to another step's
 * stage. Steps are numbered from 1.
 */
public abstract class AbstractWizardStage implements IStageInstance {

    /** The request parameter naming the wizard button pressed. */
    public static final String ACTION_PARAMETER = "wizardAction";

    /** The request parameter with the step to go to (action "goto"). */
    public static final String STEP_PARAMETER = "wizardStep";

    @Context
    protected IDIFContext context;

    private WizardDefinition definition;

    private IDIFContext executedFor;

    private ViewObject executedResult;

    /** Fills the wizard's definition (name, texts, steps). */
    protected abstract WizardDefinition initializeWizardDefinition(WizardDefinition def);

    /** The wizard's definition, built once per stage instance. */
    public WizardDefinition getWizardDefinition() {
        if (definition == null)
            definition = initializeWizardDefinition(new WizardDefinition());
        return definition;
    }

    /** The number (from 1) of the step shown by the current stage; 0 when the stage is not a step of the wizard. */
    public int getCurrentStep() {
        String stageID = context == null ? null : context.getStage();
        List<WizardStepItem> items = getWizardDefinition().getItems();
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).getStageID() != null && items.get(i).getStageID().equalsIgnoreCase(stageID))
                return i + 1;
        return 0;
    }

    /** Whether the step may be shown: by default any step of the wizard. */
    protected boolean isStepAccessible(int stepNumber) throws ConfigurationException {
        return stepNumber >= 1 && stepNumber <= getWizardDefinition().getItems().size();
    }

    /** Called when the step is shown; the view to show instead of the stage's own, or null. */
    protected ViewObject wizardStepEnter(IDIFContext context, int currentStep) throws Exception {
        return null;
    }

    /** Called when the step is submitted (next or finish); the view to show instead of moving on, or null. */
    protected ViewObject wizardStepSubmit(IDIFContext context, int currentStep) throws Exception {
        return null;
    }

    /** Called when the wizard is cancelled. */
    protected ViewObject cancel(IDIFContext context, int currentStep) {
        return null;
    }

    /** Called when the wizard is finished, after the step's submit. */
    protected ViewObject finish(IDIFContext context, int currentStep) {
        return null;
    }

    /** Runs the wizard for the current request (once per request: later calls give the first result). */
    @Execute
    public ViewObject execute() throws Exception {
        if (executedFor != null && executedFor == context)
            return executedResult;
        executedFor = context;
        executedResult = run();
        return executedResult;
    }

    private ViewObject run() throws Exception {
        int step = getCurrentStep();
        String action = parameter(ACTION_PARAMETER);

        if ("cancel".equalsIgnoreCase(action))
            return cancel(context, step);
        if ("finish".equalsIgnoreCase(action)) {
            ViewObject view = getWizardDefinition().isReadonly() ? null : wizardStepSubmit(context, step);
            return view != null ? view : finish(context, step);
        }
        if ("next".equalsIgnoreCase(action)) {
            ViewObject view = getWizardDefinition().isReadonly() ? null : wizardStepSubmit(context, step);
            if (view != null)
                return view;
            if (goTo(step + 1))
                return null;
        } else if ("previous".equalsIgnoreCase(action)) {
            if (goTo(step - 1))
                return null;
        } else if ("goto".equalsIgnoreCase(action)) {
            String target = parameter(STEP_PARAMETER);
            if (target != null && target.trim().matches("\\d+") && goTo(Integer.parseInt(target.trim())))
                return null;
        }

        if (step > 1 && !isStepAccessible(step)) {
            goTo(1);
            return null;
        }
        return wizardStepEnter(context, step);
    }

    /** Sends the user to the step's stage when the step is accessible and is not the current one. */
    private boolean goTo(int stepNumber) throws ConfigurationException {
        if (stepNumber == getCurrentStep() || !isStepAccessible(stepNumber))
            return false;
        context.redirectTo(getWizardDefinition().getItems().get(stepNumber - 1).getStageID());
        return true;
    }

    private String parameter(String name) {
        if (context == null || context.getRequest() == null)
            return null;
        Object value = context.getRequest().getParameter(name);
        return value == null ? null : value.toString();
    }
}
