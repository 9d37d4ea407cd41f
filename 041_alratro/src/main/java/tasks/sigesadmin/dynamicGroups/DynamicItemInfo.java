package tasks.sigesadmin.dynamicGroups;

public class DynamicItemInfo {

}
