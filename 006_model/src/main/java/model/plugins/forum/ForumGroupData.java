/*
 * Holds one forum group's fields as strings, each null until set; it is the target class
 * ForumGroupPostgreHome passes to its row-mapping helpers.
 */
package model.plugins.forum;

public class ForumGroupData extends model.dao.ObjectData {

    /**
     * Every field is a String, including groupID, groupType, groupModerator and groupSingleUser,
     * which insertGroup takes as int values, so values read back come as text rather than numbers.
     */
    private String groupID = null;
    private String groupType = null;
    private String groupName = null;
    private String groupDescription = null;
    private String groupModerator = null;
    /**
     * No field is validated: each setter stores whatever it is given, null included.
     */
    private String groupSingleUser = null;

    public String getGroupDescription() {
        return this.groupDescription;
    }
    
    public void setGroupDescription(String groupDescription){
        this.groupDescription = groupDescription;
    }
 
    public String getGroupID() {
        return this.groupID;
    }
      
    public void setGroupID(String groupID){
        this.groupID = groupID;
    }
   
    public String getGroupModerator() {
        return this.groupModerator;
    }
       
    public void setGroupModerator(String groupModerator){
        this.groupModerator = groupModerator;
    }
    
    public String getGroupName(){
        return this.groupName;
    }
    
    public void setGroupName(String groupName){
        this.groupName = groupName;
    }
    
    public String getGroupSingleUser(){
        return this.groupSingleUser;
    }
    
    public void setGroupSingleUser(String groupSingleUser){
        this.groupSingleUser = groupSingleUser;
    }
    
    public String getGroupType(){
        return this.groupType;
    }
    
    public void setGroupType(String groupType){
        this.groupType = groupType;
    }
}
