package util.pdf;

public class PDFManager {

}
