package com.dorlevio.entities;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
 * The service of the payment callback stage; the e-commerce module's services belong to difadmin.
 */
@ServiceDefinition(name = "Payment Feedback Service", application = "difadmin")
public class PaymentFeedbackService {
}
