/*
 * Sends plain-text mail over SMTP using JavaMail. The caller first runs init to get a logger, then
 * setSMTPConfiguration to store credentials, server and port. After that, each sendEmail call
 * builds a fresh authenticated session from setProperties. The other methods log through the
 * logger that init sets, so init has to come first.
 */
package com.mellefen.emcl.android;

import java.util.ArrayList;
import java.util.Properties;
import java.util.TreeMap;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class Email {
	
	/**
	 * Stays true after the first successful init, so later calls are refused.
	 */
	private boolean initFlag =false;
	private boolean secure = false;
	/**
	 * Default ports used when the configuration has no "smtpport": 25 for plain and 465 for SSL.
	 */
	static final String SMTPPort = "25";
	static final String SMTPSecPort = "465";
	private ELogger log = null;
	
	private String sendUserId;
	private String sendPassword;
	private String smtpServer;
	private String fromEmailId;
	private String mailsendport;
	
	public final String EMAILLOG = "EMCLEMAIL";
	
	/**
	 * A non-null argument is cast to ELogger, so any other type throws ClassCastException.
	 */
	public boolean init(Object l)
	{
		boolean defstatus = true;
		
		if(initFlag)
		{
			// A repeat call returns false and only logs when a logger already exists.
			if (log != null) 
				log.error("init: Email is already initialised");
			else {}
			
			return false;
		}
		else
		{
			if(l == null)
			{
				log = new ELogger();
				log.setTag(EMAILLOG);
			}
			else
				log = (ELogger)l;
			
			log.info("init: initialising the Email");
			
			initFlag = defstatus;
			log.info("init: Email successfully initialised");
			
			return defstatus;
		}
	}
	
	/**
	 * The keys "userId", "password", "smtpserver" and "emailId" are required. These four fields
	 * are assigned before the null check, so a failing map still overwrites them.
	 */
	public boolean setSMTPConfiguration(TreeMap<String, String> smtpcnfig)
	{
		//Set the require values
				sendUserId = smtpcnfig.get("userId");
				sendPassword = smtpcnfig.get("password");
				smtpServer = smtpcnfig.get("smtpserver");
				fromEmailId = smtpcnfig.get("emailId");
				
				if(sendUserId == null || sendPassword == null || smtpServer == null || fromEmailId == null)
				{
					log.error("setSMTPConfiguration: Argument are not properly passed");
					return false;
				}
				else{}
				
				String port = smtpcnfig.get("smtpport");
				String secureFlag = smtpcnfig.get("secure");
				
				//Set the mailing port number
				if (port != null) {
					mailsendport = port;
				}
				// The check is case-sensitive: only the exact value "True" enables SSL. For
				// example, {secure:"True"} with no port gives 465, and {smtpport:"587"} gives 587
				// without SSL.
				if ("True".equals(secureFlag)) {
					secure = true;
					if (port == null) {
						mailsendport = SMTPSecPort;
					}
				} else {
					secure = false;
					if (port == null) {
						mailsendport = SMTPPort;
					}
				}
				
				return true;
	}
	
	/**
	 * Sends a plain-text mail through the configured SMTP server, logging in with the configured
	 * user; secure mode uses SMTP over SSL. Returns false before setSMTPConfiguration or when
	 * sending fails.
	 */
	public boolean sendEmail(String[] toaddr,String subject,String text)
	{
		// A null smtpServer means no configuration has stored a server yet.
		if(toaddr == null || smtpServer == null)
		{
			log.error("sendEmail: no recipient or no SMTP configuration");
			return false;
		}
		try
		{
			Properties props = setProperties();
			props.put("mail.smtp.auth", "true");
			if(secure)
				props.put("mail.smtp.ssl.enable", "true");
			// JavaMail calls this when the server requests login, handing back the stored user and
			// password.
			Session session = Session.getInstance(props, new Authenticator() {
				@Override
				protected PasswordAuthentication getPasswordAuthentication() {
					return new PasswordAuthentication(sendUserId, sendPassword);
				}
			});
			MimeMessage message = new MimeMessage(session);
			message.setFrom(new InternetAddress(fromEmailId));
			for(String to : toaddr)
				message.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
			message.setSubject(subject);
			message.setText(text);
			Transport.send(message);
			return true;
		}
		catch(Exception exp)
		{
			// Every failure, including a malformed address, ends here as false rather than an
			// exception.
			log.error("sendEmail: " + exp);
			return false;
		}
	}
	
	/**
	 * Returns a new empty list on every call.
	 */
	public ArrayList showSystemEmailConfig()
	{
		return new ArrayList();
	}
	
	private Properties setProperties()
	{
		Properties props = new Properties();
		props.put("mail.smtp.host", smtpServer);
		props.put("mail.smtp.port", mailsendport);
		props.put("mail.transport.protocol", "SMTP");
		
		return props;
	}
	
}
