/*
 * Test screen for sending sample output to a network printer. The print button reads the printer
 * IP field, falls back to a built-in default address when the field is blank, and hands the
 * address to cPrintEthernetPrinter through execute. Other routines write to a printer through
 * cTestPrint with a repeat count, or straight over a socket with fixed content.
 */
package com.dalretra.waiterapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dalretra.storedll.Printer.cTestPrint;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.waiterapp.Utils.cPrintEthernetPrinter;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;

public class TestPrintActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText txtPrinterIP;
    private EditText txtLoopCount;
    private Button btnPrint;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_print);
        s_InitializeControls();
    }

    private void s_InitializeControls() {
        try {
            txtPrinterIP = findViewById(R.id.txtPrinterIP);
            txtLoopCount = findViewById(R.id.txtLoopCount);
            btnPrint = findViewById(R.id.btnPrint);
            btnPrint.setOnClickListener(TestPrintActivity.this);
            // Prefills the field with the default address and places the cursor at its end.
            txtPrinterIP.setText("192.168.1.152");
            txtPrinterIP.setSelection(txtPrinterIP.getText().length());
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(TestPrintActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnPrint)
            s_TestPrint();
    }

    private void s_PrintData() {
        try {
            String IP_Address = "192.168.1.152";
            int LoopCount = 0;

            // Emptiness is checked before trimming, so a field of "  " passes this test and is
            // then trimmed to "". For the loop count, that makes parseInt throw, and the catch
            // reports it.
            if (!txtPrinterIP.getText().toString().isEmpty())
                IP_Address = txtPrinterIP.getText().toString().trim();
            // A blank field leaves LoopCount at 0; text such as "abc" throws
            // NumberFormatException, which the catch below shows as an error.
            if (!txtLoopCount.getText().toString().isEmpty())
                LoopCount = Integer.parseInt(txtLoopCount.getText().toString().trim());

            cTestPrint test_print = new cTestPrint();
            test_print.TestPrint(IP_Address, LoopCount);
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(TestPrintActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }
    private void s_PrintDataUsingSocket() {
        try {
            Socket socket = new Socket("192.168.1.152", 9100);
            // PrintWriter buffers its output; close flushes the lines to the socket before the
            // socket is closed.
            PrintWriter oStream = new PrintWriter(socket.getOutputStream());
            oStream.println("HI,test from Android Device");
            oStream.println("\n\n\n");
            oStream.close();
            socket.close();
        } catch (UnknownHostException e) {
            // Connection and write errors only go to the stack trace, and nothing is shown to the
            // user.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void doSocketPrint2()
    {
        try {
            Socket socket = new Socket("10.17.50.105", 6101);
            DataOutputStream dout = new DataOutputStream(socket.getOutputStream());
            // writeBytes sends only the low byte of each character, so the command text must
            // consist of single-byte characters.
            dout.writeBytes("! 0 200 200 203 1\n" + "CENTER\n");
            dout.writeBytes("TEXT 0 3 10 50 JAVA TEST\nPRINT\n");
            // Closing the socket also closes its output stream; DataOutputStream does not buffer,
            // so the bytes were already written.
            socket.close();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void s_TestPrint(){
        // The input is trimmed before the emptiness check, so unlike s_PrintData, an all-space
        // field falls back to the default address.
        String IP_Address = txtPrinterIP.getText().toString().trim();
        new cPrintEthernetPrinter().execute(IP_Address.isEmpty() ? "192.168.1.152" : IP_Address);
    }
}
