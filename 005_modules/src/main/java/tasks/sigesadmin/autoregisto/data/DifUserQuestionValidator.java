package tasks.sigesadmin.autoregisto.data;

public class DifUserQuestionValidator {

}
