package pt.bratevex.alratro.presentation.utils;

import java.util.List;

import pt.bratevex.dif.controller.interfaces.IDIFContext;

/**
 * An entry of a stage's side menu: a label and the page anchor it leads to.
 */
public class SideMenuOption {

	/** The stage result holding the side menu options of the page */
	public static final String SIDE_MENU_OPTIONS = "sideMenuOptions";

	/**
	 * Hands the side menu options to the page as a stage result.
	 *
	 * @param context the current context
	 * @param options the options, in the order they are shown
	 */
	public static void addToContext(IDIFContext context, List<SideMenuOption> options) {
		// The page reads the options under SIDE_MENU_OPTIONS; the list order is the menu order.
		context.addStageResult(SIDE_MENU_OPTIONS, options);
	}

	/** The anchor (element id) on the page */
	private final String anchor;

	/** The text shown */
	private final String label;

	/**
	 * Takes the label first, then the anchor.
	 */
	public SideMenuOption(String label, String anchor) {
		this.label = label;
		this.anchor = anchor;
	}

	public String getAnchor() {
		return anchor;
	}

	public String getLabel() {
		return label;
	}
}
