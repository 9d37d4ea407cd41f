package viewhelper.util.navigationbar;

public class NavbarBuilder {

	public static final String showConfigLink = "showConfigLink";
	public static final String provider = "provider";
	public static final String application = "application";
	public static final String media = "media";
	public static final String service = "service";
	public static final String config = "config";
	public static final String instance = "instance";
	public static final String redirectionProvider = "redirectionProvider";
	public static final String redirectionApplication = "redirectionApplication";
	public static final String redirectionMedia = "redirectionMedia";
	public static final String redirectionService = "redirectionService";
	public static final String redirectionStage = "redirectionStage";
	public static final String redirectionConfig = "redirectionConfig";
	public static final String redirectParameters = "redirectParameters";
	public static final String componentName = "componentName";
	public static final String linksElements = "linksElements";


}
