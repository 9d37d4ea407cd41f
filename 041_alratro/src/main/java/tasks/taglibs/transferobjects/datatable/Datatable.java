package tasks.taglibs.transferobjects.datatable;

public class Datatable {

	private int totalPages;

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

}
