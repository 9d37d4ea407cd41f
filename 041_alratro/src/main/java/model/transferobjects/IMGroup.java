package model.transferobjects;

public class IMGroup {

}
