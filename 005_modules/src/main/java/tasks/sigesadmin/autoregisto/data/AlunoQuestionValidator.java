package tasks.sigesadmin.autoregisto.data;

public class AlunoQuestionValidator {

}
