package util;

public class Filter {

}
